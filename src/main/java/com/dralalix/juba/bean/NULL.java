/*
 * Declares an empty class: no fields, no methods, only the implicit constructor.
 */
package com.dralalix.juba.bean;

public class NULL {
}
