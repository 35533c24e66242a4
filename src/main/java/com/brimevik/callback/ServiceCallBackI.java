/*
 * Declares a callback type with no methods of its own.
 */
package com.brimevik.callback;

public interface ServiceCallBackI {
}
