/*
 * Global mutable strings shared by every caller; both stay null until something assigns them.
 */
package com.belvalix.redpay.utils;

/**
 * Values of the signed-in user that server calls send as "Authorization: type access_token". The
 * sign-in that fills them is not part of this code.
 */
public class CommonUtils {
    public static String type;
    public static String access_token;
}
