/*
 * Declares an empty final class with no members of its own.
 */
package com.facebook.internal;

public final class EeewWwWWw_2 {
}
