/*
 * Empty model type with no fields or methods, so instances carry no data.
 */
package com.brimevik.model;

public class CustomerProfile {
}
