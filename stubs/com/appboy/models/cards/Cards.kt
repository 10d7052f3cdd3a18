// Stand-in for the legacy Appboy API's content cards (com.appboy.models.cards): each name hands on to the Braze
// SDK's card class (com.braze.models.cards, served and on the class path).
package com.appboy.models.cards

typealias Card = com.braze.models.cards.Card

typealias BannerImageCard = com.braze.models.cards.BannerImageCard

typealias CaptionedImageCard = com.braze.models.cards.CaptionedImageCard
