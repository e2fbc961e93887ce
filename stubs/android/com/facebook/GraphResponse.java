// Stand-in for the Facebook SDK's GraphResponse: the answer of a Graph request, passed beside its JSON object.
package com.facebook;

public class GraphResponse {
    GraphResponse() {
    }
}
