package com.jalsarix.npdansung;

/** The launcher under its older name; Text reads mostRecentDate through it. */
public class GetNewJoobo extends GetNewJoobo2 {
}
