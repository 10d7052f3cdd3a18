package common.feature.orderTracker.services
