/*
 * Login reply with the same success flag and Session data as SessionResponse.
 */
package com.ralravik.bitcar.user.model;

public class LoginResponse extends SessionResponse {
}
