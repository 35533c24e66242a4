/*
 * Declares an adapter class with no fields or methods.
 */
package com.brimevik.view.adapters;

public class SellMetalAdapter {
}
