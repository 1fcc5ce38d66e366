/*
 * Gson serializer that turns a User into a flat JSON object with fixed keys, added in the order
 * written. Three fields are parsed from text into JSON numbers; the other twelve are wrapped as
 * JSON primitives exactly as their getters return them.
 */
package com.fenbevo.clientes.Webview.entities;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.fenbevo.clientes.login.entities.User;

import java.lang.reflect.Type;

public class UserWebView implements JsonSerializer<User> {
public UserWebView(){ }

    @Override
    public JsonElement serialize(User src, Type typeOfSrc, JsonSerializationContext context) {
        JsonObject obj= new JsonObject();

        // Integer.parseInt throws NumberFormatException on null, empty, non-numeric or
        // out-of-int-range text, and that aborts the whole serialization. For example, "00123"
        // becomes the number 123, so leading zeros are lost.
        obj.add("id_user", new JsonPrimitive(Integer.parseInt(src.getId_user())));
        obj.add("docu_nro",new JsonPrimitive(Integer.parseInt(src.getDocu_nro())));
        obj.add("passNew",new JsonPrimitive(Integer.parseInt(src.getPassNew())));
        obj.add("nombre",new JsonPrimitive(src.getNombre()));
        obj.add("apellido",new JsonPrimitive(src.getApellido()));
        obj.add("docu_tipo",new JsonPrimitive(src.getDocu_tipo()));
        obj.add("sexo",new JsonPrimitive(src.getSexo()));
        obj.add("email",new JsonPrimitive(src.getEmail()));
        obj.add("estado",new JsonPrimitive(src.getEstado()));
        obj.add("nacimiento",new JsonPrimitive(src.getNacimiento()));
        obj.add("prepaga",new JsonPrimitive(src.getPrepaga()));
        obj.add("contra",new JsonPrimitive(src.getContra()));
        obj.add("inte",new JsonPrimitive(src.getInte()));
        obj.add("polizaLife",new JsonPrimitive(src.getPolizaLife()));
        obj.add("polizaSeguros",new JsonPrimitive(src.getPolizaSeguros()));
        return obj;
    }
}
