{"games": [
 {"gameID": "1001", "competitionID": 1, "homeTeamID": 1, "homeTeamName": "New York Eagles", "visitorTeamID": 2, "visitorTeamName": "Boston Harbor", "homeTeamScore": "2", "visitorTeamScore": "1", "gameStatus": "FINAL", "television": "TV1", "gameDateTime": "2027-03-06T19:30:00-0500"},
 {"gameID": "1002", "competitionID": 1, "homeTeamID": 3, "homeTeamName": "Los Angeles Knights", "visitorTeamID": 4, "visitorTeamName": "Seattle Sound", "homeTeamScore": "0", "visitorTeamScore": "0", "gameStatus": "UPCOMING", "television": "TV2", "gameDateTime": "2027-03-07T22:00:00-0500"},
 {"gameID": "1003", "competitionID": 2, "homeTeamID": 2, "homeTeamName": "Boston Harbor", "visitorTeamID": 3, "visitorTeamName": "Los Angeles Knights", "homeTeamScore": "", "visitorTeamScore": "", "gameStatus": "UPCOMING", "television": "TV1", "gameDateTime": "2027-03-13T19:30:00-0500"},
 {"gameID": "1004", "competitionID": 1, "homeTeamID": 4, "homeTeamName": "Seattle Sound", "visitorTeamID": 1, "visitorTeamName": "New York Eagles", "homeTeamScore": "", "visitorTeamScore": "", "gameStatus": "UPCOMING", "television": "TV2", "gameDateTime": "2027-03-14T16:00:00-0500"}
]}
