/*
 * Copies values from a JSONObject into a JSONModel by matching field names to JSON keys through
 * reflection; only int and String fields are filled, others keep their values. fillModel works on
 * any model's declared fields, private ones included but not inherited ones, while parseJson uses
 * the constructor's model and its public fields, returning null if no model was given. Any
 * exception ends the loop after printing, and the partly filled model is still returned.
 */
package com.brarerio.android.colleague.count;

import android.util.Log;

import com.brarerio.android.colleague.model.JSONModel;

import java.lang.reflect.Field;

import org.json.JSONObject;

public class ReflectModelParser implements JsonModelParser {
	
	private JSONModel model;

	
	public ReflectModelParser(){

	}
	
	public ReflectModelParser(JSONModel model){
		this.model = model;
	}
	
	@Override
	public JSONModel parseJson(JSONObject root) {

		if(model == null){
			return null;
		}else{
			return parseFields(root);
		}
	}

	public static <T extends JSONModel> T fillModel(T m, JSONObject root) {
		Field[] fs = m.getClass().getDeclaredFields();

		try{
			for(Field f : fs){
				f.setAccessible(true);

				String typeName = f.getType().getName();

				if(typeName.equalsIgnoreCase("int")){
					// Int fields skip keys whose value is JSON null.
					if(root.has(f.getName()) && !root.isNull(f.getName())){
						int value = root.getInt(f.getName());
						f.set(m, value);
					}
				}else if(typeName.equalsIgnoreCase("java.lang.String")){
					if(root.has(f.getName())){
						String stringValue = root.getString(f.getName());

						f.set(m, stringValue);
					}
				}
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		return m;
	}

	/**
	 * 利用反射机制解析字段
	 */
	@Deprecated
	private JSONModel parseFields(JSONObject root){
		Field[] fs = model.getClass().getFields();

		try{
			for(Field f : fs){
				String typeName = f.getType().getName();

				if(typeName.equalsIgnoreCase("int")){
					if(root.has(f.getName()) && !root.isNull(f.getName())){
						int value = root.getInt(f.getName());
						f.set(model, value);
					}
				}else if(typeName.equalsIgnoreCase("java.lang.String")){
					if(root.has(f.getName())){
						String stringValue = root.getString(f.getName());
						Log.i("TAG","f.getName()="+f.getName()+"  stringValue="+stringValue);
						f.set(model, stringValue);
					}
				}
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		return model;
	}


}
