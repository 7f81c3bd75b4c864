/*
 * Declares nine getters, each returning a w6.e_2 and able to throw JsonMappingException. There is
 * one each for boolean, byte, char, short, int, long, float, double and number values.
 */
package app.deserializer;

import com.fasterxml.jackson.databind.JsonMappingException;

public interface PrimitiveDeserializers {
    public w6.e_2 getBooleanDeserializer() throws JsonMappingException;
    public w6.e_2 getByteDeserializer() throws JsonMappingException;
    public w6.e_2 getCharDeserializer() throws JsonMappingException;
    public w6.e_2 getShortDeserializer() throws JsonMappingException;
    public w6.e_2 getIntDeserializer() throws JsonMappingException;
    public w6.e_2 getLongDeserializer() throws JsonMappingException;
    public w6.e_2 getFloatDeserializer() throws JsonMappingException;
    public w6.e_2 getDoubleDeserializer() throws JsonMappingException;
    public w6.e_2 getNumberDeserializer() throws JsonMappingException;
}
