/*
 * Marker type for a message that is both a gateway message and a request.
 */
package com.dallanex.mascloud.sdk.compat.core.message.gw;

import com.dallanex.mascloud.sdk.compat.core.message.Request;

public interface GwRequest extends GwMessage, Request {

}
