/*
 * Describes one logical serialization property built on a single annotated member, which may be a
 * field, a method or a constructor parameter. The runtime kind of that member settles each role
 * query, so the field, parameter, getter and setter accessors return it only when its kind fits
 * and null otherwise. Name, metadata and inclusion are fixed at construction, either directly or
 * through the factory, which derives inclusion from a JsonInclude.Include value.
 */
package app.serial;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.AnnotationIntrospector;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.PropertyMetadata;
import com.fasterxml.jackson.databind.PropertyName;
import com.fasterxml.jackson.databind.SerializationConfig;
import com.fasterxml.jackson.databind.introspect.AnnotatedField;
import com.fasterxml.jackson.databind.introspect.AnnotatedMember;
import com.fasterxml.jackson.databind.introspect.AnnotatedMethod;
import com.fasterxml.jackson.databind.introspect.AnnotatedParameter;
import com.fasterxml.jackson.databind.introspect.VirtualAnnotatedMember;
import com.fasterxml.jackson.databind.type.TypeFactory;

import property.PropertyBase;

import java.util.Collections;
import java.util.Iterator;

/**
 * PropertyBase implementation backed by a single annotated member.
 */
public final class BeanPropertyDefinition extends PropertyBase
{
    public final static int EMPTY_INDEX = 0;

    public final AnnotationIntrospector _introspector;

    public final AnnotatedMember _member;

    /**
     * Full set logical name ("external name") of the logical property
     */
    public final PropertyName _fullName;

    public final PropertyMetadata metadata;
    
    public final JsonInclude.Value inclusion;
    
    /**
     * Builds a definition from a virtual member. A null include or USE_DEFAULTS maps to the shared
     * EMPTY_INCLUSION. Any other value becomes a JsonInclude.Value with that value inclusion and
     * null for the content inclusion and both filters. The introspector comes from config.e().
     */
    public static BeanPropertyDefinition create(SerializationConfig config,
            VirtualAnnotatedMember member, PropertyName prop,
            PropertyMetadata metadata, JsonInclude.Include include) {
         JsonInclude.Value value = (include == null || include == JsonInclude.Include.USE_DEFAULTS)
                 ? PropertyBase.EMPTY_INCLUSION
                 : new JsonInclude.Value(include, null, null, null);
         return new BeanPropertyDefinition(config.e(),
                 member, prop, metadata,
                 value);
    }
        
    /* Life-cycle */

    public BeanPropertyDefinition(AnnotationIntrospector intr,
            AnnotatedMember member, PropertyName fullName,
            PropertyMetadata metadata, JsonInclude.Value inclusion)
    {
        _introspector = intr;
        _member = member;
        _fullName = fullName;
        
        // A null metadata argument is replaced by PropertyMetadata.c, so getMetadata does not hand
        // back the null that was passed; inclusion is stored as given and may be null.
        this.metadata = (metadata == null) ? PropertyMetadata.c : metadata;
        this.inclusion = inclusion;
    }
    
    /*
    /**********************************************************
    /* PropertyBase
    /**********************************************************
     */

    @Override
    public boolean isParameter() {
        return (_member instanceof AnnotatedParameter);
    }

    @Override
    public boolean isField() {
        return (_member instanceof AnnotatedField);
    }
    
    @Override
    public boolean hasName(PropertyName name) {
        return _fullName.equals(name);
    }
    
    /**
     * Reports false even when the member is a VirtualAnnotatedMember passed in through create.
     */
    @Override
    public boolean isVirtual() { return false; }

    @Override
    public boolean hasSetter() { return getSetter() != null; }

    /**
     * Returns false whatever the stored metadata says.
     */
    @Override
    public boolean isRequired() {
        return false;
    }
    
    @Override
    public PropertyName getFullName() {
        return _fullName;
    }

    @Override
    public PropertyMetadata getMetadata() {
        return metadata;
    }
    
    /**
     * Returns only the simple part of the full name, without any namespace it carries.
     */
    @Override
    public final String getName() {
        return _fullName._simpleName;
    }

    @Override
    public final JsonInclude.Value getInclusion() {
        return inclusion;
    }
    
    @Override
    public AnnotatedParameter getParameter() {
        return (_member instanceof AnnotatedParameter) ? ((AnnotatedParameter) _member) : null;
    }
    
    /**
     * When the member is not a parameter, yields the shared CourseRowMapper.EMPTY_ITERATOR cast to
     * this element type; otherwise yields a one-element iterator over the parameter.
     */
    @Override
    public Iterator<AnnotatedParameter> getParameters() {
        AnnotatedParameter param = getParameter();
        if (param == null) {
            return (Iterator<AnnotatedParameter>) CourseRowMapper.EMPTY_ITERATOR;
        }
        return Collections.singleton(param).iterator();
    }   

    @Override
    public final AnnotatedField getField() {
        return (_member instanceof AnnotatedField) ? (AnnotatedField) _member : null;
    }

    /**
     * A method counts as a getter only when its w() array is empty, and as a setter only when that
     * array has exactly one entry. So a member is never both, and a method with two or more
     * entries is neither. hasSetter depends on the setter test.
     */
    @Override
    public final AnnotatedMethod getGetter() {
        return ((_member instanceof AnnotatedMethod) &&
                (((AnnotatedMethod) _member).w().length == 0))
                ? ((AnnotatedMethod) _member) : null;
    }

    @Override
    public final AnnotatedMethod getSetter() {
        return ((_member instanceof AnnotatedMethod) &&
                (((AnnotatedMethod) _member).w().length == 1))
                ? ((AnnotatedMethod) _member) : null;
    }
    
    @Override
    public PropertyName getWrapperName() {
        return null;
    }

    /**
     * With no member, the type falls back to TypeFactory.p() and the raw type to Object.class;
     * otherwise both defer to the member's f() and e().
     */
    @Override
    public JavaType getType() {
        if (_member == null) {
            return TypeFactory.p();
        }
        return _member.f();
    }

    @Override
    public Class<?> getRawType() {
        if (_member == null) {
            return Object.class;
        }
        return _member.e();
    }

}
