/*
 * Declares a type with no fields or methods, so it carries no data.
 */
package com.brimevik.model;

public class Supplier {
}
