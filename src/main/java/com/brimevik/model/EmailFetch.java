/*
 * Empty model type with no fields or methods, so it holds no state.
 */
package com.brimevik.model;

public class EmailFetch {
}
