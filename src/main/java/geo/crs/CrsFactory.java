/*
 * Builds coordinate systems from a registered name, a parameter string or a parameter array. All
 * three go through a new CrsParser that shares one static ParameterHelper. An unknown name throws
 * CrsNotFoundException, and a null array yields null.
 */
package geo.crs;

import parser.CrsParser;
import registry.NameRegistry;

public class CrsFactory {
	private static NameRegistry nameRegistry = new NameRegistry();

	private static ParameterHelper parameterHelper = new ParameterHelper();

	private static String[] splitParams(String params) {
		// Splits on runs of whitespace; leading whitespace produces an empty first element.
		return params.split("\\s+");
	}

	public CoordinateSystem createFromName(String name) {
		String[] params = nameRegistry.lookup(name);
		if (params == null) {
			throw new CrsNotFoundException(name);
		}
		return createFromArray(name, params);
	}

	public CoordinateSystem createFromParameters(String name, String params) {
		return createFromArray(name, splitParams(params));
	}

	public CoordinateSystem createFromArray(String name, String[] params) {
		if (params == null) {
			return null;
		}
		return new CrsParser(parameterHelper).parse(name, params);
	}
}
