/*
 * Builds a Config from a JSON object within a parse context, and may throw JSONException.
 */
package config;

import org.json.JSONException;
import org.json.JSONObject;

import parsing.ParseContext;

public interface JsonParser {
    Config parse(ParseContext context, JSONObject json) throws JSONException;
}
