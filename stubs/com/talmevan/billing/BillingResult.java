/*
 * Stand-in for the app store's billing service (not rebuilt here): the result of a billing call.
 */
package com.talmevan.billing;

public class BillingResult {
    public static final int OK = 0;
    public static final int ERROR = 6;

    private final int code;
    private final String message;

    public BillingResult(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public boolean isSuccess() {
        return code == OK;
    }

    public boolean isFailure() {
        return !isSuccess();
    }

    @Override
    public String toString() {
        return "BillingResult: " + message + " (code " + code + ")";
    }
}
