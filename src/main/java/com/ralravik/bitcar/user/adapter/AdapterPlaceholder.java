/*
 * Declares an empty package-private class that holds no members or behaviour.
 */
package com.ralravik.bitcar.user.adapter;

class AdapterPlaceholder {
}
