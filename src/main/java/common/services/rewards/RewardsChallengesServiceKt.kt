package common.services.rewards
