/*
 * Declares a class with no fields or methods.
 */
package com.brimevik.model;

public class AccountSecurity {
}
