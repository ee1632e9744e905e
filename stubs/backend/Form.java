// Part of the backend server stand-in (see BackendServer): the parameters of one request, read from
// the GET query and from a form-urlencoded or multipart/form-data body. Repeated keys are kept.
package backend;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.sun.net.httpserver.HttpExchange;

public class Form {

	/** One uploaded file of a multipart body. */
	public static class Upload {
		public final String field;
		public final String filename;
		public final String contentType;
		public final byte[] bytes;

		Upload(String field, String filename, String contentType, byte[] bytes) {
			this.field = field;
			this.filename = filename;
			this.contentType = contentType;
			this.bytes = bytes;
		}
	}

	public final Map<String, List<String>> params = new LinkedHashMap<String, List<String>>();
	public final List<Upload> files = new ArrayList<Upload>();

	/** The last value sent under key (callers re-add keys to reused params), or null. */
	public String get(String key) {
		List<String> values = params.get(key);
		return values == null || values.isEmpty() ? null : values.get(values.size() - 1);
	}

	/** Like get, but "" when the key is absent. */
	public String str(String key) {
		String value = get(key);
		return value == null ? "" : value;
	}

	public boolean has(String key) {
		return params.containsKey(key);
	}

	void add(String key, String value) {
		List<String> values = params.get(key);
		if (values == null) {
			values = new ArrayList<String>();
			params.put(key, values);
		}
		values.add(value);
	}

	public static Form parse(HttpExchange exchange) throws IOException {
		Form form = new Form();
		form.addUrlEncoded(exchange.getRequestURI().getRawQuery());
		byte[] body = readAll(exchange.getRequestBody());
		if (body.length == 0) {
			return form;
		}
		String type = exchange.getRequestHeaders().getFirst("Content-Type");
		if (type != null && type.toLowerCase().startsWith("multipart/")) {
			String boundary = param(type, "boundary");
			if (boundary != null) {
				form.addMultipart(body, boundary);
			}
		} else if (type == null || type.toLowerCase().startsWith("application/x-www-form-urlencoded")) {
			form.addUrlEncoded(new String(body, StandardCharsets.UTF_8));
		}
		return form;
	}

	private void addUrlEncoded(String text) throws UnsupportedEncodingException {
		if (text == null || text.isEmpty()) {
			return;
		}
		for (String pair : text.split("&")) {
			if (pair.isEmpty()) {
				continue;
			}
			int eq = pair.indexOf('=');
			String key = eq < 0 ? pair : pair.substring(0, eq);
			String value = eq < 0 ? "" : pair.substring(eq + 1);
			add(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
		}
	}

	private void addMultipart(byte[] body, String boundary) {
		byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
		byte[] next = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
		byte[] headerEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
		int pos = indexOf(body, delimiter, 0);
		while (pos >= 0) {
			pos += delimiter.length;
			if (pos + 1 < body.length && body[pos] == '-' && body[pos + 1] == '-') {
				return; // closing delimiter
			}
			int contentStart = indexOf(body, headerEnd, pos);
			if (contentStart < 0) {
				return;
			}
			String headers = new String(body, pos, contentStart - pos, StandardCharsets.UTF_8);
			contentStart += headerEnd.length;
			int contentEnd = indexOf(body, next, contentStart);
			if (contentEnd < 0) {
				contentEnd = body.length;
			}
			byte[] content = new byte[contentEnd - contentStart];
			System.arraycopy(body, contentStart, content, 0, content.length);
			addPart(headers, content);
			pos = contentEnd < body.length ? contentEnd + 2 : -1;
		}
	}

	private void addPart(String headers, byte[] content) {
		String disposition = null;
		String type = null;
		for (String line : headers.split("\r\n")) {
			int colon = line.indexOf(':');
			if (colon < 0) {
				continue;
			}
			String name = line.substring(0, colon).trim().toLowerCase();
			if (name.equals("content-disposition")) {
				disposition = line.substring(colon + 1).trim();
			} else if (name.equals("content-type")) {
				type = line.substring(colon + 1).trim();
			}
		}
		if (disposition == null) {
			return;
		}
		String field = param(disposition, "name");
		String filename = param(disposition, "filename");
		if (filename != null) {
			files.add(new Upload(field, filename, type, content));
		} else if (field != null) {
			String charset = type == null ? null : param(type, "charset");
			try {
				add(field, new String(content, charset == null ? "UTF-8" : charset));
			} catch (UnsupportedEncodingException e) {
				add(field, new String(content, StandardCharsets.UTF_8));
			}
		}
	}

	/** The value of a header parameter such as boundary=..., name="...". */
	static String param(String header, String name) {
		for (String piece : header.split(";")) {
			String p = piece.trim();
			int eq = p.indexOf('=');
			if (eq > 0 && p.substring(0, eq).trim().equalsIgnoreCase(name)) {
				String value = p.substring(eq + 1).trim();
				if (value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
					value = value.substring(1, value.length() - 1);
				}
				return value;
			}
		}
		return null;
	}

	static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		int n;
		while ((n = in.read(buffer)) > 0) {
			out.write(buffer, 0, n);
		}
		return out.toByteArray();
	}

	private static int indexOf(byte[] data, byte[] pattern, int from) {
		outer:
		for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
			for (int j = 0; j < pattern.length; j++) {
				if (data[i + j] != pattern[j]) {
					continue outer;
				}
			}
			return i;
		}
		return -1;
	}
}
