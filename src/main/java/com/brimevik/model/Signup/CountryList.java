/*
 * Declares a type with no fields or methods, so instances hold nothing.
 */
package com.brimevik.model.Signup;

public class CountryList {
}
