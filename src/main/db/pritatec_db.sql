-- The database that ships as R.raw.pritatec_db: AppInitializer copies it to databases/pritatec_db on the
-- first start, and DatabaseHelper opens it at version 13. The build makes it with
-- `sqlite3 target/res-gen/raw/pritatec_db < src/main/db/pritatec_db.sql` (pom.xml, before aapt).
-- Every table the ORMLite classes map, as ORMLite declares it for SQLite.
PRAGMA user_version = 13;
BEGIN TRANSACTION;
CREATE TABLE `AreaInfo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT , `name` VARCHAR , `code` VARCHAR DEFAULT '' , `sort` INTEGER , `parentCode` VARCHAR , `areaCode` VARCHAR );
CREATE TABLE `HistoryAreaInfo` (`code` VARCHAR , `name` VARCHAR , `time` VARCHAR , `sort` INTEGER , `parentCode` VARCHAR , `areaCode` VARCHAR , PRIMARY KEY (`code`) );
CREATE TABLE `AttributeInfo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT , `type` VARCHAR , `code` VARCHAR , `name` VARCHAR );
CREATE TABLE `SyncDataTime` (`id` INTEGER PRIMARY KEY AUTOINCREMENT , `type` VARCHAR , `time` VARCHAR );
CREATE TABLE `UserInfo` (`userId` INTEGER , `userName` VARCHAR , `userAges` INTEGER , `userCitizenNumber` VARCHAR , `userDriverAges` FLOAT , `userStatus` INTEGER , `userPhone` VARCHAR , `userTelephone` VARCHAR , `userType` SMALLINT , `userRegesiterTime` VARCHAR , `companyValidationStatus` SMALLINT , `companyValidationMsg` VARCHAR , `idValidationStatus` SMALLINT , `idValidationMsg` VARCHAR , `userCitizenPic` VARCHAR , `userHeadPic` VARCHAR , `wechatOpenId` VARCHAR , `userDriverPic` VARCHAR , PRIMARY KEY (`userId`) );
CREATE TABLE `TruckerRouteInfo` (`id` INTEGER , `userId` INTEGER , `cargoSrcCode` INTEGER , `cargoSrcPlace` VARCHAR , `cargoDstCode` INTEGER , `cargoDstPlace` VARCHAR , `cargoCategory` VARCHAR , `cargoTruckTypeCode` INTEGER , `cargoTruckType` VARCHAR , `cargoTruckLength` FLOAT , `cargoAmount` FLOAT , `userStatus` SMALLINT , `recommendCount` INTEGER , `updateTime` VARCHAR , `lastRecommendTime` VARCHAR , PRIMARY KEY (`id`) );
CREATE TABLE `CargoInfo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT , `userId` INTEGER , `localType` INTEGER , `localUserId` INTEGER , `cargoTruckLength` VARCHAR , `cargoTruckType` VARCHAR , `cargoTruckTypeCode` INTEGER , `cargoTruckNum` INTEGER , `cargoSrcPlace` VARCHAR , `cargoSrcPlaceDetail` VARCHAR , `cargoSrcCode` INTEGER , `cargoDstPlace` VARCHAR , `cargoDstPlaceDetail` VARCHAR , `cargoDstCode` INTEGER , `cargoUnitName` VARCHAR , `cargoUnitPrice` VARCHAR , `cargoAmount` VARCHAR , `cargoInsertTime` VARCHAR , `cargoExpiryTime` VARCHAR , `cargoResendTime` VARCHAR , `lastRecommendTime` VARCHAR , `cargoDescription` VARCHAR , `cargoStatus` INTEGER , `cargoSource` INTEGER , `cargoCompanyName` VARCHAR , `cargoCompanyPhone1` VARCHAR , `cargoCompanyPhone2` VARCHAR , `cargoCompanyPhone3` VARCHAR , `cargoCompanyPhone4` VARCHAR , `cargoContactPerson` VARCHAR , `cargoRemarks` VARCHAR , `cargoCategory` VARCHAR , `cargoId` INTEGER , `grabNum` INTEGER , `recommendCount` INTEGER , `recommendLoop` INTEGER );
-- Areas. Provinces have 2-digit codes under "00", cities 4 digits under their province, districts 6 digits
-- under their city; areaCode is the full 6-digit administrative code. "全国" (code "null") is the top entry
-- under "00", for the whole country; the "00" row is the level above the provinces. Lists are read
-- ordered by sort, highest first.
INSERT INTO `AreaInfo` (`name`,`code`,`sort`,`parentCode`,`areaCode`) VALUES
('全国','00',0,'','000000'),
('全国','null',35,'00','000000'),
('北京市','11',34,'00','110000'),
('天津市','12',33,'00','120000'),
('河北省','13',32,'00','130000'),
('山西省','14',31,'00','140000'),
('内蒙古自治区','15',30,'00','150000'),
('辽宁省','21',29,'00','210000'),
('吉林省','22',28,'00','220000'),
('黑龙江省','23',27,'00','230000'),
('上海市','31',26,'00','310000'),
('江苏省','32',25,'00','320000'),
('浙江省','33',24,'00','330000'),
('安徽省','34',23,'00','340000'),
('福建省','35',22,'00','350000'),
('江西省','36',21,'00','360000'),
('山东省','37',20,'00','370000'),
('河南省','41',19,'00','410000'),
('湖北省','42',18,'00','420000'),
('湖南省','43',17,'00','430000'),
('广东省','44',16,'00','440000'),
('广西壮族自治区','45',15,'00','450000'),
('海南省','46',14,'00','460000'),
('重庆市','50',13,'00','500000'),
('四川省','51',12,'00','510000'),
('贵州省','52',11,'00','520000'),
('云南省','53',10,'00','530000'),
('西藏自治区','54',9,'00','540000'),
('陕西省','61',8,'00','610000'),
('甘肃省','62',7,'00','620000'),
('青海省','63',6,'00','630000'),
('宁夏回族自治区','64',5,'00','640000'),
('新疆维吾尔自治区','65',4,'00','650000'),
('台湾省','71',3,'00','710000'),
('香港特别行政区','81',2,'00','810000'),
('澳门特别行政区','82',1,'00','820000');
INSERT INTO `AreaInfo` (`name`,`code`,`sort`,`parentCode`,`areaCode`) VALUES
('北京市','1101',1,'11','110100');
INSERT INTO `AreaInfo` (`name`,`code`,`sort`,`parentCode`,`areaCode`) VALUES
('天津市','1201',1,'12','120100');
INSERT INTO `AreaInfo` (`name`,`code`,`sort`,`parentCode`,`areaCode`) VALUES
('上海市','3101',1,'31','310100');
INSERT INTO `AreaInfo` (`name`,`code`,`sort`,`parentCode`,`areaCode`) VALUES
('南京市','3201',13,'32','320100'),
('无锡市','3202',12,'32','320200'),
('徐州市','3203',11,'32','320300'),
('常州市','3204',10,'32','320400'),
('苏州市','3205',9,'32','320500'),
('南通市','3206',8,'32','320600'),
('连云港市','3207',7,'32','320700'),
('淮安市','3208',6,'32','320800'),
('盐城市','3209',5,'32','320900'),
('扬州市','3210',4,'32','321000'),
('镇江市','3211',3,'32','321100'),
('泰州市','3212',2,'32','321200'),
('宿迁市','3213',1,'32','321300');
INSERT INTO `AreaInfo` (`name`,`code`,`sort`,`parentCode`,`areaCode`) VALUES
('杭州市','3301',11,'33','330100'),
('宁波市','3302',10,'33','330200'),
('温州市','3303',9,'33','330300'),
('嘉兴市','3304',8,'33','330400'),
('湖州市','3305',7,'33','330500'),
('绍兴市','3306',6,'33','330600'),
('金华市','3307',5,'33','330700'),
('衢州市','3308',4,'33','330800'),
('舟山市','3309',3,'33','330900'),
('台州市','3310',2,'33','331000'),
('丽水市','3311',1,'33','331100');
INSERT INTO `AreaInfo` (`name`,`code`,`sort`,`parentCode`,`areaCode`) VALUES
('广州市','4401',21,'44','440100'),
('韶关市','4402',20,'44','440200'),
('深圳市','4403',19,'44','440300'),
('珠海市','4404',18,'44','440400'),
('汕头市','4405',17,'44','440500'),
('佛山市','4406',16,'44','440600'),
('江门市','4407',15,'44','440700'),
('湛江市','4408',14,'44','440800'),
('茂名市','4409',13,'44','440900'),
('肇庆市','4412',12,'44','441200'),
('惠州市','4413',11,'44','441300'),
('梅州市','4414',10,'44','441400'),
('汕尾市','4415',9,'44','441500'),
('河源市','4416',8,'44','441600'),
('阳江市','4417',7,'44','441700'),
('清远市','4418',6,'44','441800'),
('东莞市','4419',5,'44','441900'),
('中山市','4420',4,'44','442000'),
('潮州市','4451',3,'44','445100'),
('揭阳市','4452',2,'44','445200'),
('云浮市','4453',1,'44','445300');
INSERT INTO `AreaInfo` (`name`,`code`,`sort`,`parentCode`,`areaCode`) VALUES
('重庆市','5001',1,'50','500100');
INSERT INTO `AreaInfo` (`name`,`code`,`sort`,`parentCode`,`areaCode`) VALUES
('东城区','110101',16,'1101','110101'),
('西城区','110102',15,'1101','110102'),
('朝阳区','110105',14,'1101','110105'),
('丰台区','110106',13,'1101','110106'),
('石景山区','110107',12,'1101','110107'),
('海淀区','110108',11,'1101','110108'),
('门头沟区','110109',10,'1101','110109'),
('房山区','110111',9,'1101','110111'),
('通州区','110112',8,'1101','110112'),
('顺义区','110113',7,'1101','110113'),
('昌平区','110114',6,'1101','110114'),
('大兴区','110115',5,'1101','110115'),
('怀柔区','110116',4,'1101','110116'),
('平谷区','110117',3,'1101','110117'),
('密云区','110118',2,'1101','110118'),
('延庆区','110119',1,'1101','110119');
INSERT INTO `AreaInfo` (`name`,`code`,`sort`,`parentCode`,`areaCode`) VALUES
('黄浦区','310101',16,'3101','310101'),
('徐汇区','310104',15,'3101','310104'),
('长宁区','310105',14,'3101','310105'),
('静安区','310106',13,'3101','310106'),
('普陀区','310107',12,'3101','310107'),
('虹口区','310109',11,'3101','310109'),
('杨浦区','310110',10,'3101','310110'),
('闵行区','310112',9,'3101','310112'),
('宝山区','310113',8,'3101','310113'),
('嘉定区','310114',7,'3101','310114'),
('浦东新区','310115',6,'3101','310115'),
('金山区','310116',5,'3101','310116'),
('松江区','310117',4,'3101','310117'),
('青浦区','310118',3,'3101','310118'),
('奉贤区','310120',2,'3101','310120'),
('崇明区','310151',1,'3101','310151');
INSERT INTO `AreaInfo` (`name`,`code`,`sort`,`parentCode`,`areaCode`) VALUES
('玄武区','320102',11,'3201','320102'),
('秦淮区','320104',10,'3201','320104'),
('建邺区','320105',9,'3201','320105'),
('鼓楼区','320106',8,'3201','320106'),
('浦口区','320111',7,'3201','320111'),
('栖霞区','320113',6,'3201','320113'),
('雨花台区','320114',5,'3201','320114'),
('江宁区','320115',4,'3201','320115'),
('六合区','320116',3,'3201','320116'),
('溧水区','320117',2,'3201','320117'),
('高淳区','320118',1,'3201','320118');
INSERT INTO `AreaInfo` (`name`,`code`,`sort`,`parentCode`,`areaCode`) VALUES
('上城区','330102',13,'3301','330102'),
('拱墅区','330105',12,'3301','330105'),
('西湖区','330106',11,'3301','330106'),
('滨江区','330108',10,'3301','330108'),
('萧山区','330109',9,'3301','330109'),
('余杭区','330110',8,'3301','330110'),
('富阳区','330111',7,'3301','330111'),
('临安区','330112',6,'3301','330112'),
('临平区','330113',5,'3301','330113'),
('钱塘区','330114',4,'3301','330114'),
('桐庐县','330122',3,'3301','330122'),
('淳安县','330127',2,'3301','330127'),
('建德市','330182',1,'3301','330182');
INSERT INTO `AreaInfo` (`name`,`code`,`sort`,`parentCode`,`areaCode`) VALUES
('荔湾区','440103',11,'4401','440103'),
('越秀区','440104',10,'4401','440104'),
('海珠区','440105',9,'4401','440105'),
('天河区','440106',8,'4401','440106'),
('白云区','440111',7,'4401','440111'),
('黄埔区','440112',6,'4401','440112'),
('番禺区','440113',5,'4401','440113'),
('花都区','440114',4,'4401','440114'),
('南沙区','440115',3,'4401','440115'),
('从化区','440117',2,'4401','440117'),
('增城区','440118',1,'4401','440118');
INSERT INTO `AreaInfo` (`name`,`code`,`sort`,`parentCode`,`areaCode`) VALUES
('罗湖区','440303',9,'4403','440303'),
('福田区','440304',8,'4403','440304'),
('南山区','440305',7,'4403','440305'),
('宝安区','440306',6,'4403','440306'),
('龙岗区','440307',5,'4403','440307'),
('盐田区','440308',4,'4403','440308'),
('龙华区','440309',3,'4403','440309'),
('坪山区','440310',2,'4403','440310'),
('光明区','440311',1,'4403','440311');
-- Attributes the pickers read by type: truck types, truck lengths, cargo weights, plate province shorts.
INSERT INTO `AttributeInfo` (`code`,`name`,`type`) VALUES
('null','不限','TruckType'),
('1','平板车','TruckType'),
('2','高栏车','TruckType'),
('3','厢式车','TruckType'),
('4','冷藏车','TruckType'),
('5','集装箱车','TruckType'),
('6','自卸车','TruckType'),
('7','危险品车','TruckType'),
('8','半挂车','TruckType'),
('99','其他','TruckType');
INSERT INTO `AttributeInfo` (`code`,`name`,`type`) VALUES
('null','不限','TruckLength'),
('4.2','4.2米','TruckLength'),
('5.2','5.2米','TruckLength'),
('6.2','6.2米','TruckLength'),
('6.8','6.8米','TruckLength'),
('7.2','7.2米','TruckLength'),
('8.6','8.6米','TruckLength'),
('9.6','9.6米','TruckLength'),
('12.5','12.5米','TruckLength'),
('13','13米','TruckLength'),
('17.5','17.5米','TruckLength');
INSERT INTO `AttributeInfo` (`code`,`name`,`type`) VALUES
('null','不限','CargoWeight'),
('5','5吨以下','CargoWeight'),
('10','5-10吨','CargoWeight'),
('20','10-20吨','CargoWeight'),
('30','20-30吨','CargoWeight'),
('40','30吨以上','CargoWeight');
INSERT INTO `AttributeInfo` (`code`,`name`,`type`) VALUES
('11','京','ProvinceShort'),
('12','津','ProvinceShort'),
('13','冀','ProvinceShort'),
('14','晋','ProvinceShort'),
('15','蒙','ProvinceShort'),
('21','辽','ProvinceShort'),
('22','吉','ProvinceShort'),
('23','黑','ProvinceShort'),
('31','沪','ProvinceShort'),
('32','苏','ProvinceShort'),
('33','浙','ProvinceShort'),
('34','皖','ProvinceShort'),
('35','闽','ProvinceShort'),
('36','赣','ProvinceShort'),
('37','鲁','ProvinceShort'),
('41','豫','ProvinceShort'),
('42','鄂','ProvinceShort'),
('43','湘','ProvinceShort'),
('44','粤','ProvinceShort'),
('45','桂','ProvinceShort'),
('46','琼','ProvinceShort'),
('50','渝','ProvinceShort'),
('51','川','ProvinceShort'),
('52','贵','ProvinceShort'),
('53','云','ProvinceShort'),
('54','藏','ProvinceShort'),
('61','陕','ProvinceShort'),
('62','甘','ProvinceShort'),
('63','青','ProvinceShort'),
('64','宁','ProvinceShort'),
('65','新','ProvinceShort');
COMMIT;
