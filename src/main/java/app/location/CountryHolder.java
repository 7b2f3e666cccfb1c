package app.location;

import com.bs.ecommerce.model.Country;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the list of countries.
 */
public class CountryHolder
{
	/**
	 * One list shared by all callers. ArrayList is not synchronized, so use it from a single
	 * thread.
	 */
	public static final List<Country> countries = new ArrayList<>();
}
