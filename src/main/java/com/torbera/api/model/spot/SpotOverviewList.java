package com.torbera.api.model.spot;

import java.util.ArrayList;

/**
 * The spots of a zone, as the API lists them.
 */
public class SpotOverviewList extends ArrayList<SpotOverview> {
}
