/*
 * Commons-lang ToStringStyle that prints the short class name, then tab-separated name:value
 * pairs, arrays as [a,b], and nulls as empty text; getInstance builds a new instance on each call.
 */
package com.dallanex.mascloud.sdk.compat.util;

import org.apache.commons.lang.builder.ToStringStyle;

public class SDKToStringStyle extends ToStringStyle {
    
    private static final long serialVersionUID = -5006999832743996942L;

    public static SDKToStringStyle getInstance() {
        return new SDKToStringStyle();
    }
    
    private SDKToStringStyle() {
        setContentStart("\t");
        setContentEnd("");
        setFieldNameValueSeparator(":");
        setArrayStart("[");
        setArrayEnd("]");
        setArraySeparator(",");
        setNullText("");
        setFieldSeparator("\t");
        setUseClassName(true);
        setUseShortClassName(true);
        setUseIdentityHashCode(false);
    }

}
