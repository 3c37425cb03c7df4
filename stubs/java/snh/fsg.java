package snh;

/**
 * Stand-in for the native library's base class of key references (JNI class, not part of this build);
 * it holds nothing.
 */
public class fsg {
}
