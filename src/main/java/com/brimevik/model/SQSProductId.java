/*
 * Declares a type with no fields or methods, so instances hold no data.
 */
package com.brimevik.model;

public class SQSProductId {
}
