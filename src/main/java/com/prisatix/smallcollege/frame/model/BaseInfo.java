/*
 * Declares a type with no members beyond what AgencyInfo gives.
 */
package com.prisatix.smallcollege.frame.model;

import library.agency.AgencyInfo;

public class BaseInfo extends AgencyInfo {
}
