package com.quavalor.prompt.Model;

/**
 * Gson answer named by a call that no screen makes yet.
 */
public class Responce_feedback {
}
