/*
 * Empty marker interface that both store contract Model interfaces extend.
 */
package com.dralalix.juba.base;

public interface BaseModel {
}
