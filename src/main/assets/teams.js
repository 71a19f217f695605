{"teams": [
 {"teamID": 1, "fullname": "New York Eagles", "nickname": "Eagles", "abbr": "NYE", "isMls": true, "twitterScreenName": "nyeagles", "twitterListName": "team", "backgroundImage": ""},
 {"teamID": 2, "fullname": "Boston Harbor", "nickname": "Harbor", "abbr": "BOS", "isMls": true, "twitterScreenName": "bosharbor", "twitterListName": "team", "backgroundImage": ""},
 {"teamID": 3, "fullname": "Los Angeles Knights", "nickname": "Knights", "abbr": "LAK", "isMls": true, "twitterScreenName": "laknights", "twitterListName": "team", "backgroundImage": ""},
 {"teamID": 4, "fullname": "Seattle Sound", "nickname": "Sound", "abbr": "SEA", "isMls": true, "twitterScreenName": "seasound", "twitterListName": "team", "backgroundImage": ""}
]}
