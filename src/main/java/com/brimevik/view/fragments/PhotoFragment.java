/*
 * Declares an empty class with no fields or methods.
 */
package com.brimevik.view.fragments;

public class PhotoFragment {
}
