package com.quavalor.prompt.Model;

/**
 * Model named by the adapters and not read by them.
 */
public class model_cart {
}
