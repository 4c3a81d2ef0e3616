/*
 * Builds the teacher's contact view, a class list plus a map from class id to that class's sorted
 * students, either from a server response or from the local contact book database. Both methods
 * fill the object returned by ContactStudentEntity.getInstance() through setters and return it.
 */
package com.telvavex.hbb.data.communicate.convert;

import com.cmcc.hbb.android.phone.common_data.responseentity.ClassEntity;
import com.cmcc.hbb.android.phone.common_data.responseentity.StudentEntity;
import com.cmcc.hbb.android.phone.common_data.utils.JsonParser;
import com.telvavex.hbb.data.auth.model.StudentModel;
import com.telvavex.hbb.data.classmoment.mapper.StudentHelper;
import com.telvavex.hbb.data.communicate.mode.ClassModel;
import com.telvavex.hbb.data.communicate.requestentity.ContactStudentEntity;
import com.telvavex.hbb.data.communicate.responseentity.CommonClassEntity;
import com.telvavex.hbb.data.communicate.responseentity.CommunicateResponse;
import com.telvavex.hbb.data.contactbook.db.ContactBookDB;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 教师相关数据处理的转换类
 */
public class TeacherConvert {
    /**
     * 将老师相关的班级和学生转换为前端需要的对象
     * @param communicateResponse
     * @return
     */
    public static ContactStudentEntity transforContactStudentEntity(CommunicateResponse communicateResponse) {
        // Each class in the response becomes a ClassEntity carrying id, name and type, the type
        // turned into a string; the response must have non-null data and non-null per-class
        // student lists.
        ContactStudentEntity contactStudentEntity = ContactStudentEntity.getInstance();
        HashMap<String, List<StudentEntity>> listHashMap = new HashMap<>();  //班级ID和下面对应学生的HashMap
        List<ClassEntity> classEntities = new ArrayList<>();  //班级列表
        //循环解析班级信息
        for (int indexClass = 0, length = communicateResponse.getData().size(); indexClass < length; indexClass++) {
            //设置班级列表
            ClassEntity classEntity = new ClassEntity();
            CommonClassEntity commonClassEntity = communicateResponse.getData().get(indexClass);
            classEntity.setClass_id(commonClassEntity.getClass_id());
            classEntity.setClass_name(commonClassEntity.getClass_name());
            classEntity.setClass_type(commonClassEntity.getClass_type()+"");
            classEntities.add(classEntity);

            //循环设置班级下学生信息
            List<StudentEntity> studentEntities = new ArrayList<>();
            for (int indexStudent = 0; indexStudent < commonClassEntity.getStudents().size(); indexStudent++) {
                StudentEntity studentEntity = commonClassEntity.getStudents().get(indexStudent);
                // The response's own student objects are stamped with their class id and reused,
                // not copied.
                studentEntity.setClass_id(classEntity.getClass_id());
                studentEntities.add(studentEntity);
            }
            // The map stores the list StudentHelper returns, not the unsorted one built above.
            studentEntities = StudentHelper.getSortedStudentsContainLetter(studentEntities);
            // A repeated class id overwrites the earlier map entry while the class list keeps both
            // entries.
            listHashMap.put(classEntity.getClass_id(), studentEntities);

        }
        contactStudentEntity.setClassEntities(classEntities);
        contactStudentEntity.setStudentEntityMap(listHashMap);
        return contactStudentEntity;
    }

    /**
     * 获取本地存储的教师班级和学生数据
     * @return
     */
    public static ContactStudentEntity  getNativeContactStudents() {
        ContactStudentEntity contactStudentEntity = ContactStudentEntity.getInstance();
        HashMap<String, List<StudentEntity>> hashMap = new HashMap<>();
        List<ClassEntity> classEntities = new ArrayList<>();
        List<ClassModel> classModels = ContactBookDB.getNativeClasses();
        if (classModels != null) {
            for (ClassModel classModel : classModels) {
                //设置班级列表
                ClassEntity classTemp = new ClassEntity();
                classTemp.setClass_id(classModel.getClass_id());
                classTemp.setClass_name(classModel.getClass_name());
                classTemp.setClass_type("" + classModel.getClass_type());
                classEntities.add(classTemp);
                //设置班级下学生信息
                List<StudentModel> studentModels = ContactBookDB.getNativeStudentsById(classModel.getClass_id());
                List<StudentEntity> studentEntities = new ArrayList<>();
                for (StudentModel studentTemp : studentModels) {
                    // Students are stored per class as JSON strings and parsed back into
                    // StudentEntity objects here.
                    StudentEntity studentEntity = JsonParser.parse(studentTemp.getData(), StudentEntity.class);
                    studentEntities.add(studentEntity);
                }
                studentEntities = StudentHelper.getSortedStudentsContainLetter(studentEntities);
                hashMap.put(classTemp.getClass_id(), studentEntities);
            }
            contactStudentEntity.setStudentEntityMap(hashMap);
            contactStudentEntity.setClassEntities(classEntities);
        } else {
            // A null class list from the database makes the method return null instead of the
            // instance; an empty list returns it with an empty class list and map.
            contactStudentEntity = null;
        }
        return contactStudentEntity;
    }
}
