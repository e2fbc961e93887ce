/*
 * Package-private class with only an empty constructor and no state.
 */
package com.ralravik.bitcar.user.adapter;

class EmptyAdapterMarker {
    EmptyAdapterMarker() {
    }
}
