package common.services.rfo
