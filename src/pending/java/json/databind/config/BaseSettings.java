/*
 * Bundles the shared settings a mapper configuration reads: class and annotation inspectors, a
 * type resolver builder, a type catalog, a date format, a locale, a time zone and a base64
 * variant. All fields are final and are set once by the constructor.
 */
package json.databind.config;

import java.text.DateFormat;
import java.util.Locale;
import java.util.TimeZone;

import databind.AnnotationInspector;

import introspect.BasicClassInspector;
import introspect.ClassInspector;
import introspect.DefaultAnnotationInspector;
import introspect.ResolverBuilder;

import types.TypeCatalog;

import util.DefaultDateFormat;

public final class BaseSettings
    implements java.io.Serializable
{
    public final ClassInspector classIntrospector;

    public final AnnotationInspector annotationIntrospector;

    public final ResolverBuilder<?> typeResolverBuilder;

    public final TypeCatalog typeFactory;

    public final DateFormat dateFormat;

    public final Locale locale;

    public final TimeZone timeZone;

    public final com.fasterxml.jackson.core.a_2 base64Variant;

    /**
     * Parameters take specific implementations while the fields hold their wider types. Each
     * argument is stored as given, with no null checks.
     */
    public BaseSettings(BasicClassInspector cls,
            DefaultAnnotationInspector ai, ResolverBuilder.Default tr, TypeCatalog tf,
            DefaultDateFormat df, Locale l, TimeZone tz,
            com.fasterxml.jackson.core.a_2 base64)
    {
        classIntrospector = cls;
        annotationIntrospector = ai;
        typeResolverBuilder = tr;
        typeFactory = tf;
        dateFormat = df;
        locale = l;
        timeZone = tz;
        base64Variant = base64;
    }
}
