package com.lorretor.lorsazo_android;

/**
 * Binding variable ids of the app module. Id 0 stands for the whole binding; the generated
 * bindings of this module compare their own variable ids as literals.
 */
public class BR {
    public static final int _all = 0;
}
