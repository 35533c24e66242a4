/*
 * Declares an empty class with no fields or methods.
 */
package com.brimevik.model;

public class Questions {
}
