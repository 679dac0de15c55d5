// Stand-in for the support library's RestrictTo annotation (library-internal API marker).
package android.support.annotation;

/**
 * Has no value element, unlike the library's, which requires the scopes.
 */
public @interface RestrictTo {
}
