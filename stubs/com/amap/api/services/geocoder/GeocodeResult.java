// Stand-in for AMap's GeocodeResult (its server is not reached; only reverse geocoding is answered).
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
