/*
 * Marker type for a message that is both a gateway message and a response.
 */
package com.dallanex.mascloud.sdk.compat.core.message.gw;

import com.dallanex.mascloud.sdk.compat.core.message.Response;

public interface GwResponse extends GwMessage, Response {

}
