package app.deserializer;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.databind.AnnotationIntrospector;
import com.fasterxml.jackson.databind.DatabindException;
import com.fasterxml.jackson.databind.DeserializationConfig;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.MapperFeature;
import com.fasterxml.jackson.databind.PropertyMetadata;
import com.fasterxml.jackson.databind.PropertyName;
import com.fasterxml.jackson.databind.deser.BeanDeserializer;
import com.fasterxml.jackson.databind.deser.SettableAnyProperty;
import com.fasterxml.jackson.databind.deser.SettableBeanProperty;
import com.fasterxml.jackson.databind.deser.ValueInstantiator;
import com.fasterxml.jackson.databind.deser.impl.BeanPropertyMap;
import com.fasterxml.jackson.databind.deser.impl.ObjectIdReader;
import com.fasterxml.jackson.databind.deser.impl.ObjectIdValueProperty;
import com.fasterxml.jackson.databind.introspect.AnnotatedMethod;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Helper class used for aggregating information needed to create
 * {@link BeanDeserializer} instances.
 */
public final class BeanDeserializerBuilder
{
    /*
    /**********************************************************
    /* Configuration
    /**********************************************************
     */

    final public DeserializationContext _context;

    /**
     * Taken from the context at construction, so it always matches the context's configuration.
     */
    final public DeserializationConfig _config;

    /**
     * Description of the bean type being built.
     */
    final public w6.b_2 _beanDesc;

    /*
    /**********************************************************
    /* Accumulated information about properties
    /**********************************************************
     */

    /**
     * Properties to deserialize, in order
     */
    final public LinkedHashMap<String, SettableBeanProperty>  _properties = new LinkedHashMap<>();

    /**
     * Back-reference properties this bean contains (if any)
     */
    public HashMap<String, SettableBeanProperty> _backRefProperties;

    /**
     * Set of names of properties that are recognized but ignorable
     */
    public HashSet<String> _ignorableProps;

    /**
     * Set of names of properties that are accepted as included
     */
    public HashSet<String> _includableProps;

    /**
     * Kept as a field only; build() does not pass it on.
     */
    public ValueInstantiator _valueInstantiator;

    /**
     * Value deserializer for unknown properties, if handled.
     */
    public SettableAnyProperty _anySetter;

    /**
     * Whether unknown properties are ignored.
     */
    public boolean _ignoreAllUnknown;

    /**
     * Metadata about Object Identity properties used (if any)
     */
    public ObjectIdReader _objectIdReader;

    /**
     * {@link AnnotatedMethod} that represents the builder method used
     * to build instances.
     */
    public AnnotatedMethod _buildMethod;

    /**
     * Raw list, not read by build().
     */
    public ArrayList _creatorProps;

    /*
    /**********************************************************
    /* Life-cycle
    /**********************************************************
     */

    public BeanDeserializerBuilder(w6.b_2 beanDesc, DeserializationContext ctxt)
    {
        _beanDesc = beanDesc;
        _context = ctxt;
        _config = ctxt._config;
    }

    /**
     * Method for determining aliases for specified subset of properties, if any
     */
    public Map<String, List<PropertyName>> collectAliases(Collection<SettableBeanProperty> props)
    {
        Map<String, List<PropertyName>> mapping = null;
        // With no introspector, no aliases are collected and the result is an empty map.
        AnnotationIntrospector ai = _config.e();
        if (ai != null) {
            for (SettableBeanProperty prop : props) {
                // Only properties with a non-empty alias list get an entry, keyed by simple name.
                List<PropertyName> aliases = ai.D(prop.g());
                if (aliases != null && !aliases.isEmpty()) {
                    if (mapping == null) {
                        mapping = new HashMap<>();
                    }
                    mapping.put(prop._propName._simpleName, aliases);
                }
            }
        }
        // Callers get an empty map rather than null when nothing was found.
        if (mapping == null) {
            return Collections.emptyMap();
        }
        return mapping;
    }

    /**
     * A per-type format setting wins over the mapper-wide feature, in either direction.
     */
    public boolean isCaseInsensitive()
    {
        // but start by checking for per-type overrides
        Boolean b = _beanDesc.b().b(JsonFormat.Feature.ACCEPT_CASE_INSENSITIVE_PROPERTIES);
        // Null means the type left it unspecified, so the global feature decides.
        if (b != null) {
            return b.booleanValue();
        }
        return _config.isEnabled(MapperFeature.ACCEPT_CASE_INSENSITIVE_PROPERTIES);
    }

    /*
    /**********************************************************
    /* Helper methods
    /**********************************************************
     */

    public void fixAccess(Collection<SettableBeanProperty> props)
        throws JsonMappingException
    {
        // Properties are fixed only when this config check passes; any setter and build method are
        // fixed regardless.
        if (_config.b()) {
            for (SettableBeanProperty prop : props) {
                try {
                    prop.fixAccess(_config);
                } catch (IllegalArgumentException e) {
                    // Turns the access failure into a mapping exception tied to this bean type.
                    rethrowWithCause(e);
                }
            }
        }
        if (_anySetter != null ) {
            try {
                _anySetter._setter.fixAccess(_config.isEnabled(MapperFeature.OVERRIDE_PUBLIC_ACCESS_MODIFIERS));
            } catch (IllegalArgumentException e) {
                rethrowWithCause(e);
            }
        }
        // Possibly also check build method
        if (_buildMethod != null) {
            try {
                _buildMethod.fixAccess(_config.isEnabled(MapperFeature.OVERRIDE_PUBLIC_ACCESS_MODIFIERS));
            } catch (IllegalArgumentException e) {
                rethrowWithCause(e);
            }
        }
    }

    /**
     * Expects the context call to throw; if it returns, this method returns without throwing.
     */
    public void rethrowWithCause(IllegalArgumentException e) throws JsonMappingException {
        // the context reports the bad definition by throwing
        try {
            _context.T(_beanDesc, e.getMessage());
        } catch (DatabindException dex) {
            // Keeps an existing cause; otherwise links the original access failure.
            if (dex.getCause() == null) {
                dex.initCause(e);
            }
            throw dex;
        }
    }

    /*
    /**********************************************************
    /* Construction methods, properties
    /**********************************************************
     */

    public void addIgnorable(String propName)
    {
        // Created lazily, so it stays null when nothing is ignorable.
        if (_ignorableProps == null) {
            _ignorableProps = new HashSet<>();
        }
        _ignorableProps.add(propName);
    }

    /**
     * Re-adding the same instance is allowed; a different property under the same name throws.
     */
    public void addProperty(SettableBeanProperty prop)
    {
        SettableBeanProperty previous = _properties.put(prop._propName._simpleName, prop);
        if ((previous != null) && (previous != prop)) {
            throw new IllegalArgumentException("Duplicate property '"+prop._propName._simpleName+"' for "+_beanDesc.a);
        }
    }

    /*
    /**********************************************************
    /* Building
    /**********************************************************
     */

    public BeanDeserializer build()
        throws JsonMappingException
    {
        // First: gather properties
        Collection<SettableBeanProperty> props = _properties.values();

        // Need to ensure we have access to all properties...
        fixAccess(props);

        // Access must be fixed first, because the map is built from the same properties.
        BeanPropertyMap propertyMap = new BeanPropertyMap(isCaseInsensitive(), props,
                collectAliases(props), _config._base._locale);

        propertyMap.g();

        // Views matter when default inclusion is off, or when any property declares views.
        boolean anyViews = !_config.isEnabled(MapperFeature.DEFAULT_VIEW_INCLUSION);
        if (!anyViews) {  // non-default; verify
            for (SettableBeanProperty prop : props) {
                if (prop.u()) {
                    anyViews = true;
                    break;
                }
            }
        }

        // One more thing: if we have Object Id to handle, add as 'special' property
        if (_objectIdReader != null) {
            // The object id property is added after the view scan, so it never affects anyViews.
            propertyMap = propertyMap.withProperty(new ObjectIdValueProperty(_objectIdReader, PropertyMetadata.b));
        }

        return new BeanDeserializer(this, _beanDesc, propertyMap,
                _backRefProperties, _ignorableProps,
                _ignoreAllUnknown, _includableProps, anyViews);
    }
}
