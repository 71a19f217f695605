{"competitions": [
 {"competitionID": 1, "title": "League", "shortTitle": "LG", "isVisible": true, "isSelected": true, "logoImage": ""},
 {"competitionID": 2, "title": "Cup", "shortTitle": "CUP", "isVisible": true, "isSelected": true, "logoImage": ""}
]}
