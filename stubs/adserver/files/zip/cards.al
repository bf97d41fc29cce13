{"package": "com.example.cards", "name": "cards", "desc": "Play cards", "url": "market://details?id=com.example.cards",
 "fullimg": "{{base}}/img/full.png?3", "duration": "2", "halfimg": "{{base}}/img/half.png?3", "orientation": "0",
 "icon": "{{base}}/img/icon.png?3"}
