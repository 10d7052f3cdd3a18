package common.platform
