/*
 * Declares an empty package-private class with no members or behaviour.
 */
package com.ralravik.bitcar.user.component;

class UnusedModule {
}
